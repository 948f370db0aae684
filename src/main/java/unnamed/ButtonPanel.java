package unnamed;

import android.widget.ImageButton;

import valtario.calculator.pro.widgets.GalvitraButton;

/**
 * Only six of the 36 constructor arguments are kept: key6, key15, key16, key23, key24 and key31.
 * All others, including the ImageButton key25, are dropped. Since all but key25 share one type,
 * swapping arguments at a call site binds different buttons without any compile error.
 */
public final class ButtonPanel implements LayoutBinding {
    public final GalvitraButton button1;
    public final GalvitraButton button2;
    public final GalvitraButton button3;
    public final GalvitraButton button4;
    public final GalvitraButton button5;
    public final GalvitraButton button6;

    public ButtonPanel(GalvitraButton key1, GalvitraButton key2, GalvitraButton key3, GalvitraButton key4, GalvitraButton key5, GalvitraButton key6, GalvitraButton key7, GalvitraButton key8, GalvitraButton key9, GalvitraButton key10, GalvitraButton key11, GalvitraButton key12, GalvitraButton key13, GalvitraButton key14, GalvitraButton key15, GalvitraButton key16, GalvitraButton key17, GalvitraButton key18, GalvitraButton key19, GalvitraButton key20, GalvitraButton key21, GalvitraButton key22, GalvitraButton key23, GalvitraButton key24, ImageButton key25, GalvitraButton key26, GalvitraButton key27, GalvitraButton key28, GalvitraButton key29, GalvitraButton key30, GalvitraButton key31, GalvitraButton key32, GalvitraButton key33, GalvitraButton key34, GalvitraButton key35, GalvitraButton key36) {
        this.button1 = key6;
        this.button2 = key15;
        this.button3 = key16;
        this.button4 = key23;
        this.button5 = key24;
        this.button6 = key31;
    }
}
