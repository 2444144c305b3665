/*
 * Declares a singleton object that holds no strings or functions.
 */
package com.torrara.cheshmoghab.util

object PersianRelativeStrings {
}
