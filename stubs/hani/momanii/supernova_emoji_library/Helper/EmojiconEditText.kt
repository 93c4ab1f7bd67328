// Stand-in for SuperNova-Emoji's EmojiconEditText (hani.momanii.supernova_emoji_library.Helper):
// a plain EditText (emoji are typed as ordinary text).
package hani.momanii.supernova_emoji_library.Helper

import android.content.Context
import android.util.AttributeSet
import android.widget.EditText

class EmojiconEditText(context: Context, attrs: AttributeSet?) : EditText(context, attrs)
