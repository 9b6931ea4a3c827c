// Stand-in for SuperNova-Emoji (hani.momanii.supernova_emoji_library.Actions.EmojIconActions): a
// small replacement with no emoji panel: the emoji button brings up the system keyboard (which
// has emoji) on the edit text. The colours are not used.
package hani.momanii.supernova_emoji_library.Actions;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;

import hani.momanii.supernova_emoji_library.Helper.EmojiconEditText;

public class EmojIconActions {

    private final Context context;
    private final EmojiconEditText editText;
    private final ImageView emojiButton;

    public EmojIconActions(Context context, View rootView, EmojiconEditText editText, ImageView emojiButton,
                           String iconPressedColor, String tabsColor, String tabsBackgroundColor) {
        this.context = context;
        this.editText = editText;
        this.emojiButton = emojiButton;
    }

    public void ShowEmojIcon() {
        emojiButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editText.requestFocus();
                InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
            }
        });
    }
}
