// Stand-in replacing the outside com.qq.taf.jce library (not served by any registry); written from its callers in this tree.
package com.qq.taf.jce;

/** Thrown when a stream cannot be read: a required tag is absent, a type does not match, or the data ends early. */
public class JceDecodeException extends RuntimeException {

    public JceDecodeException(String message) {
        super(message);
    }
}
