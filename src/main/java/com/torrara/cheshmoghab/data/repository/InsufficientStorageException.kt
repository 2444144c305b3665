/*
 * Exception subclass that carries only a message and no cause.
 */
package com.torrara.cheshmoghab.data.repository

class InsufficientStorageException(message: String) : Exception(message)
