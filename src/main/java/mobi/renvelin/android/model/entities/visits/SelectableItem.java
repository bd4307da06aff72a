package mobi.renvelin.android.model.entities.visits;

/**
 * Класс простейшей сущности с айди и именем.
 */
public class SelectableItem {
    /** Уникальный идентификатор*/
    public String id;
    /** Человеческий идентификатор*/
    public String name;
    /** Дополнительный объект, если есть*/
    public Object extra;
}
