package zyc;

/**
 * Told when a card is clicked.
 */
public interface CardClickListener {

    void onCardClicked();
}
