// Stand-in for the Baidu OCR SDK (not served by any registry here): only the members this app uses.
package com.baidu.ocr.sdk.exception;

public class OCRError extends Exception {
    public OCRError(String message) {
        super(message);
    }
}
