package style;

/**
 * The theme's date picker image urls: add, picker and date.
 */
public final class DatePickerImages {

    public final String add;
    public final String picker;
    public final String date;

    public DatePickerImages(String add, String picker, String date) {
        this.add = add;
        this.picker = picker;
        this.date = date;
    }
}
