package com.zenrolix.co.in.Offline;

/**
 * SUBJECT and DESC are the column keys DBHelper and DBManager read and write, so they must match the
 * column names of the table DBHelper creates.
 */
public class Note  {
    static final String _ID = "_id";
    static final String SUBJECT = "subject";
    static final String DESC = "description";

    static final String TABLE_NAME = "Favorite";
    public static final String CREATE_TABLE =
            "CREATE TABLE " + TABLE_NAME
                    + "(" +_ID+" INTEGER PRIMARY KEY AUTOINCREMENT,"
                    + SUBJECT + " TEXT,"
                    + DESC+"TEXT"+
                    ")";

    private int id;
    private String subject_name;
    /**
     * DBHelper.getAllNotes fills this from the description column.
     */
    private String sub_code;

    Note(){

    }

    public Note(int id, String subject_name, String sub_code) {
        this.id = id;
        this.subject_name = subject_name;
        this.sub_code = sub_code;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getSubject_name() {
        return subject_name;
    }

    void setSubject_name(String subject_name) {
        this.subject_name = subject_name;
    }

    public String getSub_code() {
        return sub_code;
    }

    void setSub_code(String sub_code) {
        this.sub_code = sub_code;
    }

}
