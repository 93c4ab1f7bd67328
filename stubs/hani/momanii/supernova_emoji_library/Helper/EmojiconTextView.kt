// Stand-in for SuperNova-Emoji's EmojiconTextView (hani.momanii.supernova_emoji_library.Helper):
// a plain TextView.
package hani.momanii.supernova_emoji_library.Helper

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView

class EmojiconTextView(context: Context, attrs: AttributeSet?) : TextView(context, attrs)
