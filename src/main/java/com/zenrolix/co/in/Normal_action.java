/*
 * Single-method callback; Act_6_read_atcad implements it to open a link string.
 */
package com.zenrolix.co.in;

public interface Normal_action {
    void call_action(String str);
}
