/*
 * Shows a full-screen splash image chosen by screen orientation, fades it in over two seconds,
 * then launches the game's main activity and closes itself. onCreate builds the view before it
 * attaches the animation, because appendAnimation uses the splashView field that initView assigns.
 * The hand-off happens only from the animation's end callback.
 */
package com.lannorio.bytesdk.api.splash;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.lannorio.bytesdk.api.utils.ByteConstant;
import com.lannorio.bytesdk.api.utils.ByteInfo;
import com.lannorio.bytesdk.api.utils.ByteLog;

public class SplashActivity extends Activity {
    private ImageView splashView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ByteLog.e( "start to SplashActivity");
        initView();
        appendAnimation();
    }
    private void initView() {
        // The layout is built in code with no XML resource. The image fills the screen, and FIT_XY
        // stretches it whatever its aspect ratio.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
        LinearLayout view = new LinearLayout(this);
        view.setLayoutParams(lp);
        view.setOrientation(LinearLayout.HORIZONTAL);
        ViewGroup.LayoutParams vlp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
        splashView = new ImageView(this);
        splashView.setLayoutParams(vlp);
        splashView.setScaleType(ImageView.ScaleType.FIT_XY);
        view.addView(splashView);

        int splashImgRes ;
        if (ByteInfo.isLandspcape()){
             splashImgRes = getSplashImageByScreenOrientation(ByteConstant.LANDSCAPE);
        }else{
            splashImgRes = getSplashImageByScreenOrientation(ByteConstant.PORTRAIT);
        }
        // -1 is the value getSplashImageByScreenOrientation keeps when the orientation string
        // matches neither case; the view is then hidden instead of given an image.
        if (splashImgRes != -1) {
            splashView.setImageResource(splashImgRes);
        } else {
            // 缺省不显示
            splashView.setVisibility(View.GONE);
        }
        setContentView(view);
    }

    private void appendAnimation() {
        // Alpha runs from 0 to 1 with a repeat count of 0, so the fade plays once and REVERSE
        // never applies; the end listener fires after about 2000 ms.
        AlphaAnimation ani = new AlphaAnimation(0.0f, 1.0f);
        ani.setRepeatMode(Animation.REVERSE);
        ani.setRepeatCount(0);
        ani.setDuration(2000);
        splashView.setAnimation(ani);
        ani.setAnimationListener(new Animation.AnimationListener() {
            public void onAnimationStart(Animation animation) {
            }

            public void onAnimationRepeat(Animation animation) {
            }

            public void onAnimationEnd(Animation animation) {
                startGameActivity();
            }
        });
        ani.start();
    }

    private void startGameActivity() {
        try {
            Intent intent = new Intent();
            intent.setAction(ByteConstant.GAME_MAIN_ACTIVITY_ACTION);
            // setPackage limits the implicit action intent to activities in this app, so a
            // matching activity in another app is not chosen.
            intent.setPackage(getPackageName());
            startActivity(intent);
            // finish removes the splash from the back stack so Back does not return to it. If
            // startActivity throws, the exception is printed and the splash stays open.
            finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //根据屏幕旋转方向获取启动图
    private int getSplashImageByScreenOrientation(String screenOrientation) {
        int splashImgId = -1;
        switch (screenOrientation) {
            case ByteConstant.PORTRAIT:
                splashImgId = getResources().getIdentifier(ByteConstant.BYTESDK_SPLASH_PORTRAIT, "drawable", getPackageName());
                break;
            case ByteConstant.LANDSCAPE:
                splashImgId = getResources().getIdentifier(ByteConstant.BYTESDK_SPLASH_LANDSCAPE, "drawable", getPackageName());
                break;
            default:
                break;
        }
        return splashImgId;
    }
}
