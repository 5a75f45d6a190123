/*
 * A mutable row value: the id is fixed at construction, while code and img are set afterwards.
 */
package data;

/**
 * One stored row: an additive code and its text, the level drawable id in TabFood or the name in
 * TabFoodLang.
 */
public final class FoodRecord {
    public final int id;
    public String code;
    public String img;

    public FoodRecord(int id) {
        this.id = id;
    }
}
