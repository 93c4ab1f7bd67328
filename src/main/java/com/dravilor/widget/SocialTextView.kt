package com.dravilor.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.ArrayAdapter
import android.widget.MultiAutoCompleteTextView
import com.dravilor.socialview.Mention

/** Text view that suggests mentions while a word starting with '@' is typed. */
class SocialTextView(context: Context, attrs: AttributeSet?) : MultiAutoCompleteTextView(context, attrs) {

    fun setMentionAdapter(adapter: ArrayAdapter<Mention>) {
        setTokenizer(MentionTokenizer())
        setAdapter(adapter)
    }

    /** A token runs from just after an '@' to the next whitespace; a picked mention ends with a space. */
    private class MentionTokenizer : Tokenizer {
        override fun findTokenStart(text: CharSequence, cursor: Int): Int {
            var i = cursor
            while (i > 0 && text[i - 1] != '@') {
                if (Character.isWhitespace(text[i - 1])) return cursor
                i--
            }
            return if (i > 0) i else cursor
        }

        override fun findTokenEnd(text: CharSequence, cursor: Int): Int {
            var i = cursor
            while (i < text.length && !Character.isWhitespace(text[i])) i++
            return i
        }

        override fun terminateToken(text: CharSequence): CharSequence = "$text "
    }
}
