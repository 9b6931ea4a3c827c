// Stand-in for SuperNova-Emoji (hani.momanii.supernova_emoji_library.Helper.EmojiconEditText): a
// small replacement, a plain EditText (emoji are typed with the system keyboard).
package hani.momanii.supernova_emoji_library.Helper;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

public class EmojiconEditText extends EditText {

    public EmojiconEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
