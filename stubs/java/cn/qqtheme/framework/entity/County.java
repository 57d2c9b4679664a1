// Stand-in for the AndroidPicker library: a named county entry of an address picker; only a name.
package cn.qqtheme.framework.entity;

public class County {

    private String name;

    public County() {
    }

    public County(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
