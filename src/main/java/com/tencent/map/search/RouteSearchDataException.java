/*
 * Plain checked exception with an optional detail message and no extra fields.
 */
package com.tencent.map.search;

public class RouteSearchDataException extends Exception {

    private static final long serialVersionUID = 1L;

    public RouteSearchDataException() {
        super();
    }

    public RouteSearchDataException(String detailMessage) {
        super(detailMessage);
    }

}
