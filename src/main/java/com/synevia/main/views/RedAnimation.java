package com.synevia.main.views;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * Flips the view endlessly around the Y axis through its center.
 */
public class RedAnimation extends Animation {

    Camera camera = new Camera();
    int centerX;
    int centerY;

    @Override
    public void initialize(int width, int height, int parentWidth, int parentHeight) {
        super.initialize(width, height, parentWidth, parentHeight);

        centerX = width / 2; // 获取中心点的 X 坐标
        centerY = height / 2; // 获取中心点的 Y 坐标

        setDuration(2500);// 设置动画持续时长
        setInterpolator(new AccelerateInterpolator());// 设置动画的变化速率
        setRepeatCount(Animation.INFINITE);
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        // Each 2.5 s pass turns 0 to 1080 degrees. For example, interpolatedTime 0.5 gives 540
        // degrees. The accelerating interpolator makes it start slowly.
        final Matrix matrix = t.getMatrix();
        //保存 Camera 状态
        camera.save();
        //翻转角度 = 从 0 度到 1080 度（三圈） * 当前时间的流逝
        camera.rotateY(interpolatedTime * 1080.0F);
        //获取 Camera 中的 Matrix
        camera.getMatrix(matrix);

        //设置翻转中心 , 这里是需要前移 , 后移的
        matrix.preTranslate(-centerX, -centerY);
        // The pre/post translate pair moves the pivot to the view center. Dropping either one
        // moves the flip off-center.
        matrix.postTranslate(centerX, centerY);
        //恢复 Camera 状态
        camera.restore();
    }

}
