/*
 * Checks that Share_Link puts the given number as mob_no, together with this app's package id,
 * inside the store link parameter.
 */
package com.fenvadex.gujarati_guess_movies;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ConstantsTest {

    @Test
    public void theShareLinkCarriesTheNumberAndThePackage() {
        assertTrue(Constants.Share_Link("9876543210").contains("?link=https://play.google.com/store/apps/details?mob_no=9876543210&id=com.fenvadex.gujarati_guess_movies&"));
    }
}
