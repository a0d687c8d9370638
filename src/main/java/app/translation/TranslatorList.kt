/*
 * Holds a mutable list of Translator objects passed in at construction.
 */
package app.translation

class TranslatorList(translators: MutableList<Translator>) {
    val translators: MutableList<Translator> = translators
}
