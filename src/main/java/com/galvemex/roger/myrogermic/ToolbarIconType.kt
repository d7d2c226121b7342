/*
 * Three constants with no fields; reordering them changes their ordinals and compareTo results.
 */
package com.galvemex.roger.myrogermic

/**
 * The toolbar's navigation icon: the drawer toggle on the left, a back arrow, or none.
 */
enum class ToolbarIconType {
    LEFT,
    RIGHT,
    NONE
}
