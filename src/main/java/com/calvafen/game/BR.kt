package com.calvafen.game

/** Written by hand in place of the data binding compiler's BR. */
object BR {
    const val viewModel = 1
}
