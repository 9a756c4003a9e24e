// Stand-in for the bank-card OCR library's engine interface (the library's engine is not in the tree; the app never
// calls it): IBank hands out one instance per process.
package com.brivono.ocrlib.impl;

public interface OcrlibInterface {
}
