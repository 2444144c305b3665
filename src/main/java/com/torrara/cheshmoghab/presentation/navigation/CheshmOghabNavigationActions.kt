/*
 * Declares a class with no members, fields or behaviour of its own.
 */
package com.torrara.cheshmoghab.presentation.navigation

class CheshmOghabNavigationActions
