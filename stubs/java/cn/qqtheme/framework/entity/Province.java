// Stand-in for the AndroidPicker library: a named province entry of an address picker; only a name.
package cn.qqtheme.framework.entity;

public class Province {

    private String name;

    public Province() {
    }

    public Province(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
