package unnamed;

import android.widget.ImageButton;

import valtario.calculator.pro.widgets.GalvitraButton;

/**
 * Only six of the 36 constructor arguments are kept: key6 dot, key15 ln, key16 log, key23 pow,
 * key24 rad/deg and key31 sqrt. All others, including the ImageButton key25, are dropped. Since all but key25 share one type,
 * swapping arguments at a call site binds different buttons without any compile error.
 */
public final class ButtonPanel {
    public final GalvitraButton dotButton;
    public final GalvitraButton lnButton;
    public final GalvitraButton logButton;
    public final GalvitraButton powButton;
    public final GalvitraButton angleModeText;
    public final GalvitraButton sqrtButton;

    public ButtonPanel(GalvitraButton key1, GalvitraButton key2, GalvitraButton key3, GalvitraButton key4, GalvitraButton key5, GalvitraButton key6, GalvitraButton key7, GalvitraButton key8, GalvitraButton key9, GalvitraButton key10, GalvitraButton key11, GalvitraButton key12, GalvitraButton key13, GalvitraButton key14, GalvitraButton key15, GalvitraButton key16, GalvitraButton key17, GalvitraButton key18, GalvitraButton key19, GalvitraButton key20, GalvitraButton key21, GalvitraButton key22, GalvitraButton key23, GalvitraButton key24, ImageButton key25, GalvitraButton key26, GalvitraButton key27, GalvitraButton key28, GalvitraButton key29, GalvitraButton key30, GalvitraButton key31, GalvitraButton key32, GalvitraButton key33, GalvitraButton key34, GalvitraButton key35, GalvitraButton key36) {
        this.dotButton = key6;
        this.lnButton = key15;
        this.logButton = key16;
        this.powButton = key23;
        this.angleModeText = key24;
        this.sqrtButton = key31;
    }
}
