package com.calvafen.game

/** Hand-written in place of the data binding compiler's. */
object BR {
    const val viewModel = 1
}
