/*
 * Gson model of a book of records. It holds five RowItem tables, one per JSON key, each with a
 * getter and setter. Java names drop the "Hitzee" prefix, so HitzeeTotalPoints maps to total.
 */
package com.jalnero.hitzee.objects.clientside;

import com.google.gson.annotations.SerializedName;

public class BookOfRecordsData {

    @SerializedName("HitzeePyramid")
    private RowItem[] pyramid;

    @SerializedName("HitzeeLadders")
    private RowItem[] ladders;

    @SerializedName("HitzeeTotalPoints")
    private RowItem[] total;

    @SerializedName("HitzeeHitingo")
    private RowItem[] hitingo;

    @SerializedName("Circles")
    private RowItem[] circles;


    /**
     * Creates an empty instance in which every table is null until it is set or parsed.
     */
    public BookOfRecordsData() {
    }

    public RowItem[] getPyramid() {
        return pyramid;
    }

    public void setPyramid(RowItem[] pyramid) {
        this.pyramid = pyramid;
    }

    public RowItem[] getLadders() {
        return ladders;
    }

    public void setLadders(RowItem[] ladders) {
        this.ladders = ladders;
    }

    public RowItem[] getTotal() {
        return total;
    }

    public void setTotal(RowItem[] total) {
        this.total = total;
    }

    public RowItem[] getHitingo() {
        return hitingo;
    }

    public void setHitingo(RowItem[] hitingo) {
        this.hitingo = hitingo;
    }

    public RowItem[] getCircles() {
        return circles;
    }

    public void setCircles(RowItem[] circles) {
        this.circles = circles;
    }
}
