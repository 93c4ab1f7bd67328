// Stand-in for SuperNova-Emoji's EmojIconActions (hani.momanii.supernova_emoji_library.Actions):
// there is no emoji keyboard popup, so ShowEmojIcon has nothing to wire up.
package hani.momanii.supernova_emoji_library.Actions;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import hani.momanii.supernova_emoji_library.Helper.EmojiconEditText;

public class EmojIconActions {
    public EmojIconActions(Context context, View rootView, EmojiconEditText emojiconEditText, ImageView emojiButton) {
    }

    public void ShowEmojIcon() {
    }
}
