/*
 * Loads a font from the app's assets and puts it into one of Typeface's static fields, chosen by
 * the field name the caller passes. setDefaultFont creates the typeface and hands it to
 * replaceFont, which writes the field. If no field has that name, or access is refused, the stack
 * trace is printed and the field keeps its old value.
 */
package com.fenvadex.gujarati_guess_movies;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;

import java.lang.reflect.Field;

public final class FontsOverride {
    public static void setDefaultFont(Context context,
                                      String staticTypefaceFieldName, String fontAssetName) {
        final Typeface regular = Typeface
                .createFromAsset(context.getAssets(), fontAssetName);
        System.out.println("replace font");
        replaceFont(staticTypefaceFieldName, regular);
    }

    // swaps a static default Typeface field via reflection
    protected static void replaceFont(String staticTypefaceFieldName,
                                      Typeface newTypeface) {

        System.out.println("API : " + Integer.valueOf(Build.VERSION.SDK));

        try {
            System.out.println("API : try2");
            final Field StaticField = Typeface.class
                    .getDeclaredField(staticTypefaceFieldName);
            StaticField.setAccessible(true);
            // The target object is null because the field is static.
            StaticField.set(null, newTypeface);
            System.out.print("try..........................");
        } catch (NoSuchFieldException e) {
            System.out.print("catch.........................." + e);

            System.out.println("API : catch2");
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

}
