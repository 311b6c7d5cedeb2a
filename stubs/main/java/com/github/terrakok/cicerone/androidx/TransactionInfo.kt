// Stand-in for Cicerone 6's TransactionInfo, which Cicerone 7.1 (the version served) no longer has:
// app/navigation/FragmentNavigator.kt names each back-stack entry with it and reads the name back.
package com.github.terrakok.cicerone.androidx

class TransactionInfo(val screenKey: String, val type: Type) {

    enum class Type(val symbol: Char) {
        ADD('+'),
        REPLACE('-')
    }

    /** The back-stack entry's name: the screen key followed by the type's symbol. */
    override fun toString() = screenKey + type.symbol
}
