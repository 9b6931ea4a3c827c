/*
 * Keeps the item labels in one array and a matching boolean array of checks. It shows their
 * summary as the single entry of its own ArrayAdapter. performClick takes a snapshot of the checks
 * and opens the dialog on the live array, which onClick updates on each tap. Cancelling puts the
 * snapshot back, and OK reports the result. Both arrays start empty, so the dialog lists nothing
 * until setItems has been called.
 */
package com.evvetor.rpp.savoirlib.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.AttributeSet;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import java.util.ArrayList;
import java.util.List;

/**
 * Spinner whose click opens a multiple-choice dialog. The spinner shows the chosen items, joined
 * by commas. On OK, ref is set to "REF" + the id of this spinner, so that a listener shared by
 * several spinners knows which one answered, then the listener receives the chosen indices and
 * items.
 */
public class MultiSelectionSpinner extends Spinner implements DialogInterface.OnMultiChoiceClickListener {

    /** "REF" + the view id of the spinner that answered last. */
    public static String ref = "";

    /**
     * Called only on OK, first with the checked indices and then with their labels, both in item
     * order.
     */
    public interface OnMultipleItemsSelectedListener {
        void selectedIndices(List<Integer> indices);

        void selectedObjects(List<Object> listObjet);
    }

    private String[] items = new String[0];
    private boolean[] selection = new boolean[0];
    /**
     * The snapshot that restaurerSelection puts back.
     */
    private boolean[] selectionAvantDialogue = new boolean[0];
    private String title;
    private ArrayAdapter<String> simpleAdapter;
    private OnMultipleItemsSelectedListener listener;

    public MultiSelectionSpinner(Context context) {
        super(context);
        init(context);
    }

    public MultiSelectionSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        // The adapter holds only the summary string built by afficherSelection, so the spinner
        // always shows that one line.
        simpleAdapter = new ArrayAdapter<>(context, android.R.layout.simple_spinner_item);
        super.setAdapter(simpleAdapter);
    }

    public void setListener(OnMultipleItemsSelectedListener listener) {
        this.listener = listener;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setItems(String[] items) {
        this.items = items;
        // A new all-false array of the same length keeps selection as long as items, which every
        // loop over items.length relies on. Earlier checks are dropped.
        selection = new boolean[items.length];
        afficherSelection();
    }

    /**
     * Checks exactly the given indices; an index outside the items is ignored.
     */
    public void setSelection(int[] selectedIndices) {
        // Clears every check first, so any index left out of the argument ends unchecked. For 3
        // items, {2, 5, -1} leaves only index 2 checked.
        for (int i = 0; i < selection.length; i++) {
            selection[i] = false;
        }
        for (int index : selectedIndices) {
            if (index >= 0 && index < selection.length) {
                selection[index] = true;
            }
        }
        afficherSelection();
    }

    public List<Integer> getSelectedIndices() {
        List<Integer> indices = new ArrayList<>();
        for (int i = 0; i < items.length; i++) {
            if (selection[i]) {
                indices.add(i);
            }
        }
        return indices;
    }

    public List<Object> getSelectedObjects() {
        List<Object> objets = new ArrayList<>();
        for (int i = 0; i < items.length; i++) {
            if (selection[i]) {
                objets.add(items[i]);
            }
        }
        return objets;
    }

    @Override
    public void onClick(DialogInterface dialog, int which, boolean isChecked) {
        // which is the index of the tapped item in items. The summary updates while the dialog is
        // still open.
        selection[which] = isChecked;
        afficherSelection();
    }

    @Override
    public boolean performClick() {
        // This must be a copy, because selection is handed to setMultiChoiceItems and changed by
        // each tap through onClick.
        selectionAvantDialogue = selection.clone();
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle(title);
        builder.setMultiChoiceItems(items, selection, this);
        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // ref is set before the listener runs, so a shared listener can read it. A spinner
                // with no id gives "REF-1".
                ref = "REF" + getId();
                if (listener != null) {
                    listener.selectedIndices(getSelectedIndices());
                    listener.selectedObjects(getSelectedObjects());
                }
            }
        });
        // Cancelling restores the choice the dialog was opened with.
        builder.setNegativeButton("Annuler", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                restaurerSelection();
            }
        });
        // Pressing back or tapping outside cancels the dialog, and this listener treats that like
        // Annuler.
        builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                restaurerSelection();
            }
        });
        builder.show();
        // Returning true marks the click as handled, so the Spinner's own dropdown is never
        // opened.
        return true;
    }

    private void restaurerSelection() {
        // Takes the snapshot array itself; the next performClick clones it again before any tap
        // can change it.
        selection = selectionAvantDialogue;
        afficherSelection();
    }

    /**
     * Joins the checked labels in item order with ", ". Checks {true, false, true} over {"A", "B",
     * "C"} give "A, C", and no check gives an empty line.
     */
    private void afficherSelection() {
        StringBuilder texte = new StringBuilder();
        for (int i = 0; i < items.length; i++) {
            if (selection[i]) {
                if (texte.length() > 0) {
                    texte.append(", ");
                }
                texte.append(items[i]);
            }
        }
        simpleAdapter.clear();
        simpleAdapter.add(texte.toString());
    }
}
