/*
 * Contract for display items that expose three text values as strings.
 */
package com.jalnero.hitzee.objects.clientside;

public interface TopData {

    String getText1();
    String getText2();
    String getText3();
}
