// Stand-in for the AndroidPicker library: a named city entry of an address picker; only a name.
package cn.qqtheme.framework.entity;

public class City {

    private String name;

    public City() {
    }

    public City(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
