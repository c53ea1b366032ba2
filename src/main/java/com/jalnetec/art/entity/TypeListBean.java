package com.jalnetec.art.entity;

/**
 * One row of the filter list: the name and id of a class, year, price or size.
 */
public class TypeListBean {
    private String name;
    private String id;
    private boolean selected;

    public TypeListBean(String name, String id, boolean selected) {
        this.name = name;
        this.id = id;
        this.selected = selected;
    }

    public String getName() {
        return name;
    }

    public String getId() {
        return id;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
