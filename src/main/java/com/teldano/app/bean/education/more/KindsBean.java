/*
 * Holds one course kind with its display name, an integer type and a selection flag. The
 * constructor sets the name and type, and a caller changes the selection state through the setter.
 */
package com.teldano.app.bean.education.more;

/**
 * @Desciption 更多课程 课程种类
 */
public class KindsBean {


    /**
     * 课程种类名称
     */
    private String kindsName;
    
    private int type;
    
    /**
     * 是否被选中
     */
    private boolean select;

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    /**
     * Gives select no value, so it starts false, which is Java's default. Because this is the only
     * constructor, Java adds no no-argument one, and every instance must be built with a name and
     * a type.
     */
    public KindsBean(String kindsName, int type) {
        this.kindsName = kindsName;
        this.type = type;
    }

    public String getKindsName() {
        return kindsName;
    }

    public void setKindsName(String kindsName) {
        this.kindsName = kindsName;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
