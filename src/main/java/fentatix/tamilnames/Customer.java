/*
 * Holds one list entry: a name, three text fields and an int image resource id, all set by the
 * constructor and changeable through the setters; CustomerAdapter shows them in a row and filters
 * on the name and first info field.
 */
package fentatix.tamilnames;

public class Customer {

    private int id;
    private String pName;
    private String pInfo1;
    private String pInfo2;
    private String pInfo3;
    private int profilePic;

    /**
     * Arguments come in a different order from the fields, with id fifth and profilePic last, so
     * check call sites when adding or reordering fields.
     */
    public Customer(String pName, String pInfo1, String pInfo2, String pInfo3, int id, int profilePic) {
        this.pName = pName;
        this.pInfo1 = pInfo1;
        this.pInfo2 = pInfo2;
        this.pInfo3 = pInfo3;
        this.id = id;
        this.profilePic = profilePic;
    }

    public String getpName() {
        return pName;
    }

    public String getpInfo1() {
        return pInfo1;
    }

    public String getpInfo2() {
        return pInfo2;
    }

    public String getpInfo3() {
        return pInfo3;
    }

    public void setpName(String pName) {
        this.pName = pName;
    }

    public void setpInfo1(String pInfo1) {
        this.pInfo1 = pInfo1;
    }

    public void setpInfo2(String pInfo2) {
        this.pInfo2 = pInfo2;
    }

    public void setpInfo3(String pInfo3) {
        this.pInfo3 = pInfo3;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getProfilePic() {
        return profilePic;
    }

    public void setProfilePic(int profilePic) {
        this.profilePic = profilePic;
    }
}
