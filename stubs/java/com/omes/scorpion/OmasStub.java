// Stand-in for a code protector's runtime (com.omes.scorpion): it would run the hidden method bodies; here it does nothing.
package com.omes.scorpion;

public class OmasStub {

    public static void omasVoid(int id, Object[] args) {
    }
}
