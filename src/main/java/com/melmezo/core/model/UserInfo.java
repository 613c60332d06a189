/*
 * Plain bean with one private field and a getter and setter pair per user attribute; JSON
 * libraries fill and write it through those accessors.
 */
package com.melmezo.core.model;

/**
 * The signed-in user, parsed from the login and user-info responses and stored as JSON by
 * UserDataManager. sex: 1 male, 2 female.
 */
public class UserInfo {
    private String id;
    private String token;
    private String phone;
    /**
     * An int like sex, so a value missing from the JSON reads as 0.
     */
    private int isLawyer;
    private String code;
    private String name;
    private String image;
    /**
     * A missing sex reads as 0, which matches neither 1 nor 2.
     */
    private int sex;

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getToken() { return token; }
    public void setToken(String token) { this.token = token; }
    public String getPhone() { return phone; }
    public void setPhone(String phone) { this.phone = phone; }
    public int getIsLawyer() { return isLawyer; }
    public void setIsLawyer(int isLawyer) { this.isLawyer = isLawyer; }
    public String getCode() { return code; }
    public void setCode(String code) { this.code = code; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getImage() { return image; }
    public void setImage(String image) { this.image = image; }
    public int getSex() { return sex; }
    public void setSex(int sex) { this.sex = sex; }
}
