/*
 * Looks up four required views by id in a MyMagicActivity's view tree and stores them in the
 * activity's fields. unbind clears those fields and the held activity, and it may run only once.
 */
package com.SelsaNor.Wala.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.SelsaNor.Wala.R;

public class MyMagicActivity_ViewBinding implements Unbinder {
  private MyMagicActivity target;

  public MyMagicActivity_ViewBinding(MyMagicActivity target) {
    // With no explicit root, the search starts at the activity's window decor view, so the content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public MyMagicActivity_ViewBinding(MyMagicActivity target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title_bar_text, "field 'title'", TextView.class);
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_left_img, "field 'iv_back'", ImageView.class);
    target.help = Utils.findRequiredViewAsType(source, R.id.iv_right_img, "field 'help'", ImageView.class);
    target.magic_recy = Utils.findRequiredViewAsType(source, R.id.my_magic_recy, "field 'magic_recy'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MyMagicActivity target = this.target;
    // A second unbind finds target null and throws rather than silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.iv_back = null;
    target.help = null;
    target.magic_recy = null;
  }
}
