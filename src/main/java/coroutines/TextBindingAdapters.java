package coroutines;

import android.widget.TextView;

import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * The text adapter the bindings call under this name: hands on to the data-binding library's
 * TextViewBindingAdapter (sets the text only when it changed).
 */
public final class TextBindingAdapters {

    public static void setText(TextView view, CharSequence text) {
        TextViewBindingAdapter.setText(view, text);
    }

    public static void bindText(TextView view, String text) {
        TextViewBindingAdapter.setText(view, text);
    }
}
