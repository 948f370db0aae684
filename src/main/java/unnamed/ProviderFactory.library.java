// Out of the build: the library members of ProviderFactory (R8 merged them into this class).
// Kinds 0-10 are coroutine and Jetpack Compose lambdas (1-4 are Material icon builders); no job of
// the app reaches them, and the Compose runtime is not rebuilt. Moved here unchanged from
// ProviderFactory.e(Object, Object)'s switch.
        // Stays null unless case 10 finds a non-empty saved map.
        Map map = null;
            /**
             * Case 0 folds one element into a comma-separated text: an empty accumulator yields
             * only the element's toString, so the first element gets no leading separator; with
             * text "a" and an element printing "b" the result is "a, b".
             */
            case 0:
                String text = (String) p1;
                gy element = (gy) p2;
                if (text.length() == 0) {
                    String str = element.toString();
                    return str;
                }
                StringBuilder sb = new StringBuilder();
                sb.append(text);
                sb.append(", ");
                sb.append(element);
                return sb.toString();
            /**
             * Cases 1 to 4 share one pattern: p2 is unboxed and composer.O gets its low bit and
             * whether its low two bits differ from 2, so 2 gives (0, false) and 3 gives (1, true);
             * on false only composer.R() runs.
             */
            case 1:
                pi0 composer = (pi0) p1;
                Integer i = (Integer) p2;
                if (composer.O(i.intValue() & 1, (i.intValue() & 3) != 2)) {
                    // The icon is cached in the static up0.x: the first call builds it from path
                    // nodes under the name "Filled.ClearAll" and stores it, and later calls reuse
                    // it.
                    km0 clearAllIcon = up0.x;
                    if (clearAllIcon == null) {
                        jm0 builder = new jm0("Filled.ClearAll");
                        int fillType = tc2.a;
                        q02 fill = new q02(uq.b);
                        u90 pathBuilder = new u90(15, false);
                        ArrayList nodes = (ArrayList) pathBuilder.e;
                        pathBuilder.r(5.0f, 13.0f);
                        pathBuilder.q(14.0f);
                        pathBuilder.x(-2.0f);
                        nodes.add(new df1(5.0f, 11.0f));
                        pathBuilder.x(2.0f);
                        pathBuilder.p();
                        pathBuilder.r(3.0f, 17.0f);
                        pathBuilder.q(14.0f);
                        pathBuilder.x(-2.0f);
                        nodes.add(new df1(3.0f, 15.0f));
                        pathBuilder.x(2.0f);
                        pathBuilder.p();
                        pathBuilder.r(7.0f, 7.0f);
                        pathBuilder.x(2.0f);
                        pathBuilder.q(14.0f);
                        nodes.add(new df1(21.0f, 7.0f));
                        nodes.add(new df1(7.0f, 7.0f));
                        pathBuilder.p();
                        jm0.a(builder, nodes, fill);
                        clearAllIcon = builder.b();
                        up0.x = clearAllIcon;
                    }
                    // The icon goes to gm0.a with the label "Clear All" and the fixed arguments 48
                    // and 12.
                    gm0.a(clearAllIcon, "Clear All", null, 0L, composer, 48, 12);
                } else {
                    composer.R();
                }
                /**
                 * Cases 1 to 4 return nb2.a on both branches.
                 */
                return nb2.a;
            /**
             * Case 2 builds no icon of its own: dj2.o() supplies it, with the label "Delete" and a
             * colour read through composer2.j(br.a) in place of 0L.
             */
            case 2:
                pi0 composer2 = (pi0) p1;
                Integer i2 = (Integer) p2;
                if (composer2.O(i2.intValue() & 1, (i2.intValue() & 3) != 2)) {
                    gm0.a(dj2.o(), "Delete", null, ((zq) composer2.j(br.a)).w, composer2, 48, 4);
                } else {
                    composer2.R();
                }
                return nb2.a;
            /**
             * Case 3 caches its "Filled.Remove" icon in hm0.e and labels it "Decrease"; its nodes
             * are added straight to a list sized 32 rather than through a u90 path builder.
             */
            case 3:
                pi0 composer3 = (pi0) p1;
                Integer i3 = (Integer) p2;
                if (composer3.O(i3.intValue() & 1, (i3.intValue() & 3) != 2)) {
                    km0 removeIcon = hm0.e;
                    if (removeIcon == null) {
                        jm0 builder2 = new jm0("Filled.Remove");
                        int fillType2 = tc2.a;
                        q02 fill2 = new q02(uq.b);
                        ArrayList nodes2 = new ArrayList<>(32);
                        nodes2.add(new ef1(19.0f, 13.0f));
                        nodes2.add(new cf1(5.0f));
                        nodes2.add(new if1(-2.0f));
                        nodes2.add(new gf1(14.0f));
                        nodes2.add(new if1(2.0f));
                        nodes2.add(bf1.a);
                        jm0.a(builder2, nodes2, fill2);
                        removeIcon = builder2.b();
                        hm0.e = removeIcon;
                    }
                    gm0.a(removeIcon, "Decrease", null, 0L, composer3, 48, 12);
                } else {
                    composer3.R();
                }
                return nb2.a;
            /**
             * Case 4 caches its "Filled.Add" icon in h6.L and labels it "Increase", mixing builder
             * calls with nodes added to the builder's own list.
             */
            case 4:
                pi0 composer4 = (pi0) p1;
                Integer i4 = (Integer) p2;
                if (composer4.O(i4.intValue() & 1, (i4.intValue() & 3) != 2)) {
                    km0 addIcon = h6.L;
                    if (addIcon == null) {
                        jm0 builder3 = new jm0("Filled.Add");
                        int fillType3 = tc2.a;
                        q02 fill3 = new q02(uq.b);
                        u90 pathBuilder3 = new u90(15, false);
                        ArrayList nodes3 = (ArrayList) pathBuilder3.e;
                        pathBuilder3.r(19.0f, 13.0f);
                        pathBuilder3.q(-6.0f);
                        pathBuilder3.x(6.0f);
                        pathBuilder3.q(-2.0f);
                        pathBuilder3.x(-6.0f);
                        nodes3.add(new cf1(5.0f));
                        pathBuilder3.x(-2.0f);
                        pathBuilder3.q(6.0f);
                        nodes3.add(new jf1(5.0f));
                        pathBuilder3.q(2.0f);
                        pathBuilder3.x(6.0f);
                        pathBuilder3.q(6.0f);
                        pathBuilder3.x(2.0f);
                        pathBuilder3.p();
                        jm0.a(builder3, nodes3, fill3);
                        addIcon = builder3.b();
                        h6.L = addIcon;
                    }
                    gm0.a(addIcon, "Increase", null, 0L, composer4, 48, 12);
                } else {
                    composer4.R();
                }
                return nb2.a;
            /**
             * Case 5 combines the context p1 with the element p2 and returns the combined context.
             */
            case 5:
                iy acc = (iy) p1;
                gy element2 = (gy) p2;
                iy result = element2;
                /**
                 * Removing the element's own key first means a context that already holds that key
                 * gets the new element in its place rather than a second copy.
                 */
                iy removed = acc.u(element2.getKey());
                ba0 empty = ba0.e;
                // Merge the element in, keeping a ky element of key r80.A outermost.
                if (removed != empty) {
                    r80 outerKey = r80.A;
                    ky outerElement = (ky) removed.o(outerKey);
                    if (outerElement == null) {
                        result = new rr(element2, removed);
                    } else {
                        iy left = removed.u(outerKey);
                        if (left == empty) {
                            result = new rr(outerElement, result);
                        } else {
                            rr combined = new rr(element2, left);
                            result = new rr(outerElement, combined);
                        }
                    }
                }
                return result;
            /**
             * Cases 6 and 7 are identical: each returns p1.l(p2) with no other work.
             */
            case 6:
                iy coroutineContext = (iy) p1;
                gy element3 = (gy) p2;
                return coroutineContext.l(element3);
            case 7:
                iy coroutineContext2 = (iy) p1;
                gy element4 = (gy) p2;
                return coroutineContext2.l(element4);
            case 8:
                /**
                 * Case 8 returns p1 unchanged, as a Boolean.
                 */
                Boolean duplicateOnly = (Boolean) p1;
                duplicateOnly.booleanValue();
                return duplicateOnly;
            /**
             * Case 9 reads g() from holder.e.b and holder.e.c into a two-slot Integer array in
             * that order and returns what qp1.E makes of it.
             */
            case 9:
                rv0 holder = (rv0) p2;
                Integer[] numArr = new Integer[2];
                numArr[0] = Integer.valueOf(((le1) holder.e.b).g());
                numArr[1] = Integer.valueOf(((le1) holder.e.c).g());
                return qp1.E(numArr);
            /**
             * Case 10 returns the map from ((vv0) p2).d() when it has entries, so an empty saved
             * map and no map both come back as null.
             */
            case 10:
                Map savedMap = ((vv0) p2).d();
                if (!savedMap.isEmpty()) {
                    map = savedMap;
                }
                return map;
