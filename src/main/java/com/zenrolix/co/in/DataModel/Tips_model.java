/*
 * Tips_model is a plain mutable holder for eight String values and one int, each read and written
 * through its own getter and setter, with no checks or derived values.
 */
package com.zenrolix.co.in.DataModel;

public class Tips_model {

   private String a_tle;
   private String a_lnk;
   private String a_ic;
   private String a_cv;
   private String a_nd;
   private String a_src;
   private String a_sry;
   private String a_wb;
   private int a_vs;

   /**
    * The no-argument constructor leaves every String field null and a_vs at zero until the setters
    * fill them.
    */
   public Tips_model(){}

    /**
     * Each argument is copied into the field of the same name. Eight of the nine parameters are
     * Strings, so passing two of them in swapped order still compiles and quietly stores them in
     * the wrong fields.
     */
    public Tips_model(String a_tle, String a_lnk, String a_ic,
                     String a_cv, String a_nd, String a_src,
                      String a_sry, String a_wb, int a_vs) {

        this.a_tle = a_tle;
        this.a_lnk = a_lnk;
        this.a_ic = a_ic;
        this.a_cv = a_cv;
        this.a_nd = a_nd;
        this.a_src = a_src;
        this.a_sry = a_sry;
        this.a_wb = a_wb;
        this.a_vs = a_vs;

    }

    public String getA_tle() {
        return a_tle;
    }

    public void setA_tle(String a_tle) {
        this.a_tle = a_tle;
    }

    public String getA_lnk() {
        return a_lnk;
    }

    public void setA_lnk(String a_lnk) {
        this.a_lnk = a_lnk;
    }

    public String getA_ic() {
        return a_ic;
    }

    public void setA_ic(String a_ic) {
        this.a_ic = a_ic;
    }

    public String getA_cv() {
        return a_cv;
    }

    public void setA_cv(String a_cv) {
        this.a_cv = a_cv;
    }

    public String getA_nd() {
        return a_nd;
    }

    public void setA_nd(String a_nd) {
        this.a_nd = a_nd;
    }

    public String getA_src() {
        return a_src;
    }

    public void setA_src(String a_src) {
        this.a_src = a_src;
    }

    public String getA_sry() {
        return a_sry;
    }

    public void setA_sry(String a_sry) {
        this.a_sry = a_sry;
    }

    public String getA_wb() {
        return a_wb;
    }

    public void setA_wb(String a_wb) {
        this.a_wb = a_wb;
    }

    public int getA_vs() {
        return a_vs;
    }

    public void setA_vs(int a_vs) {
        this.a_vs = a_vs;
    }
}
