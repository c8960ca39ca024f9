package com.synevia.main.api;

import com.synevia.main.BuildConfig;

import java.lang.reflect.Field;

/**
 * Request addresses for the splash and login flow, built by joining BuildConfig base addresses
 * with fixed paths.
 */
public class SplashApi {

    public static final String LOGINURL = BuildConfig.HUANLEDAREN_BASE_TEST + "diamond/v1/user/login";

    public static final String ZHONGTAILOGINURL = BuildConfig.LOGIN_URL + "app/v2/login";

    public static final String REFRESH = BuildConfig.LOGIN_URL + "app/v2/refresh";

    private static final String BASE_URL_CLASS_PATH = "com.obvadex.login.api.LoginApi";

    public static final String BOUNS = "";


    /**
     * Reads the LOGIN constant of the login module by reflection.
     */
    public static String LOGIN() {
        // Throws ClassCastException if the field holds something other than a String.
        return (String) getStaticFieldContent(BASE_URL_CLASS_PATH, "LOGIN");
    }


    /**
     * Returns the value of a static field, or an empty string if it cannot be read.
     */
    private static Object getStaticFieldContent(String className, String fieldName) {
        try {
            // Looking the class up by name keeps this module compiling without the login module on
            // its classpath.
            Class<?> c = Class.forName(className);
            Field f = c.getDeclaredField(fieldName);
            f.setAccessible(true);
            return f.get(null);
        } catch (ClassNotFoundException | IllegalAccessException | NoSuchFieldException e) {
            e.printStackTrace();
        }

        return "";
    }


}
