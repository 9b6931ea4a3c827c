// Stand-in for SuperNova-Emoji (hani.momanii.supernova_emoji_library.Helper.EmojiconTextView): a
// small replacement, a plain TextView (emoji are drawn by the system font).
package hani.momanii.supernova_emoji_library.Helper;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class EmojiconTextView extends TextView {

    public EmojiconTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
