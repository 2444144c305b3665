/*
 * Declares the ButtonLabels class, which has no members.
 */
package com.torrara.cheshmoghab.presentation.components

class ButtonLabels {
}
