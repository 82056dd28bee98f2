package androidx.databinding;

/** What the data-binding compiler generates in the app (it lists @BindingAdapter providers); the app has none. */
public interface DataBindingComponent {
}
