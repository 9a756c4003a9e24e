/*
 * Pairs a type string with a DataDTO that declares no fields.
 */
package com.qualavel.loveyinchuan.api.entity;

public class TestClass {

    private String type;
    private DataDTO data;

    public static class DataDTO {
    }
}
