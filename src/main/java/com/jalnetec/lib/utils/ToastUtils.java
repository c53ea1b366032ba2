/*
 * Shows custom-layout toasts through one shared slot. The public helpers choose a duration and
 * gravity, then hand off to two private builders: one inflates a text-only layout and the other an
 * icon-and-text layout. Every new toast cancels the one in the static field before showing, so
 * rapid calls replace messages rather than queue them. Int messages are string resource ids;
 * CharSequence messages are shown as literal text.
 */
package com.jalnetec.lib.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.jalnetec.lib.R;

/**
 * Toast 统一管理类
 */
public class ToastUtils {

   /**
    * The last toast shown by either builder; the next one cancels it before taking its place.
    */
   protected static Toast mToast;

   /**
    * 显示提示按钮
    *
    * @param context 上下文
    * @param message 消息内容
    */
   public static Toast showLongToast(Context context, int message) {
      return showToast(context,message,Toast.LENGTH_LONG,Gravity.BOTTOM);
   }

   /**
    * 显示提示按钮
    *
    * @param context 上下文
    * @param message 消息内容
    */
   public static Toast showShortToast(Context context, int message) {
      return showToast(context,message, Toast.LENGTH_SHORT,Gravity.BOTTOM);
   }

   /**
    * 显示提示按钮
    *
    * @param context 上下文
    * @param message 消息内容
    */
   public static Toast showLongToast(Context context, CharSequence message) {
      return showToast(context,message, Toast.LENGTH_LONG,Gravity.BOTTOM);
   }

   /**
    * 显示提示按钮
    *
    * @param context 上下文
    * @param message 消息内容
    */
   public static Toast showShortToast(Context context, CharSequence message) {
      return showToast(context,message, Toast.LENGTH_SHORT,Gravity.BOTTOM);
   }

   /**
    * 显示提示按钮
    *
    * @param context 上下文
    * @param message 消息内容
    * @param prompt  图标资源
    */
   public static Toast showLongPrompt(Context context, int message, int prompt) {
      // Icon prompts are centred on the screen, while the plain text toasts sit at the bottom.
      return showPromptToast(context, message, prompt, Toast.LENGTH_LONG, Gravity.CENTER);
   }

   /**
    * 显示提示按钮
    *
    * @param context 上下文
    * @param message 消息内容
    * @param prompt  图标资源
    */
   public static Toast showShortPrompt(Context context, int message, int prompt) {
      return showPromptToast(context, message, prompt, Toast.LENGTH_SHORT, Gravity.CENTER);
   }

   /**
    * 弹出Toast提示
    * @param context  上下文
    * @param msg      提示信息
    * @param duration 持续时间
    */
   private static Toast showToast(Context context,Object msg,int duration,int gravity){

      // A null message shows nothing and returns null, leaving any current toast on screen.
      if(msg==null)
         return null;
      Context applicationContext=context.getApplicationContext();
      final Toast toast = new Toast(applicationContext);
      LayoutInflater inflater = LayoutInflater.from(applicationContext);
      View rootView = inflater.inflate(R.layout.layout_toast, null);
      TextView messageView = rootView.findViewById(R.id.message);
      // Any message that is not a CharSequence is cast to Integer and looked up as a string
      // resource, so other types throw ClassCastException.
      if(msg instanceof CharSequence)
         messageView.setText((CharSequence) msg);
      else
         messageView.setText(applicationContext.getString((Integer)msg));

      // CENTER_HORIZONTAL is OR-ed into the requested vertical gravity so the toast is always
      // centred across; the toast's default y offset is kept.
      toast.setGravity(gravity | Gravity.CENTER_HORIZONTAL, 0, toast.getYOffset());
      toast.setDuration(duration);
      toast.setView(rootView);
      // Cancelling the previous toast before replacing the field keeps just one of these toasts
      // visible at a time.
      if(mToast!=null)
         mToast.cancel();
      mToast=toast;
      mToast.show();
      return mToast;
   }

   /**
    * 弹出Toast提示
    * @param context  上下文
    * @param msg      提示信息
    * @param drawable 图标
    * @param duration 持续时间
    * @param gravity  Toast位置
    */
   private static Toast showPromptToast(Context context, Object msg, Object drawable, int duration, int gravity) {
      if(msg==null)
         return null;
      Context applicationContext = context.getApplicationContext();
      final Toast toast = new Toast(applicationContext);

      LayoutInflater inflater = LayoutInflater.from(applicationContext);
      View rootView = inflater.inflate(R.layout.layout_prompt, null);

      ImageView imageView = rootView.findViewById(R.id.iv_prompt_icon);
      TextView textView = rootView.findViewById(R.id.tv_prompt_text);

      // The icon may be a Drawable or a drawable resource id; any other value leaves the image
      // view as the layout defines it.
      if(drawable instanceof Drawable)
         imageView.setImageDrawable((Drawable)drawable);
      else if(drawable instanceof Integer)
         imageView.setImageResource((Integer) drawable);

      if(msg instanceof CharSequence)
         textView.setText((CharSequence) msg);
      else
         textView.setText(applicationContext.getString((Integer)msg));

      // A zero y offset, so with CENTER the prompt sits exactly in the middle of the screen.
      toast.setGravity(gravity | Gravity.CENTER_HORIZONTAL,0,0);
      toast.setDuration(duration);
      toast.setView(rootView);
      if(mToast!=null)
         mToast.cancel();
      mToast = toast;
      mToast.show();
      return mToast;
   }


}
