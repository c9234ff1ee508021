package cn.cytadex.ddd.artery.consigner.model;

/**
 * One item of the navigation menu: its name and the code posted when it is clicked.
 */
public class UserPermission extends Bean {

    private String name;
    /**
     * The code is what gets posted on a click; the name is only shown in the menu.
     */
    private String code;

    public UserPermission(String name, String code) {
        this.name = name;
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
