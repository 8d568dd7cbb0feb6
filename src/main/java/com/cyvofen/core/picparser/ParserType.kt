/*
 * Enumerates the two image-loading libraries, Glide and Picasso, as choices.
 */
package com.cyvofen.core.picparser

enum class ParserType {
    GLIDE,
    PICASSO,
}
