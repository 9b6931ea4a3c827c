package com.evvetor.rpp.savoirlib.model.util;

/**
 * One card of a menu grid: its id (read by the adapters to choose the screen to open), title,
 * description, icon and icon background drawables.
 */
public class CardMenu {

    /**
     * There are no setters, so a card keeps the values it was built with.
     */
    private int id;
    private String titre;
    private String description;
    /**
     * Drawable resource ids. A card's id is what the adapters compare to pick a screen.
     */
    private int icon;
    private int iconBackground;

    public CardMenu(int id, String titre, String description, int icon, int iconBackground) {
        this.id = id;
        this.titre = titre;
        this.description = description;
        this.icon = icon;
        this.iconBackground = iconBackground;
    }

    public int getId() {
        return id;
    }

    public String getTitre() {
        return titre;
    }

    public String getDescription() {
        return description;
    }

    public int getIcon() {
        return icon;
    }

    public int getIconBackground() {
        return iconBackground;
    }
}
