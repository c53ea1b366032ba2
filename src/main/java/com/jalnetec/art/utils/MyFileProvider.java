/*
 * A FileProvider subclass that adds nothing; all its behaviour comes from the support library.
 */
package com.jalnetec.art.utils;

import android.support.v4.content.FileProvider;

public class MyFileProvider extends FileProvider {
}
